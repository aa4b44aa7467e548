/*
 * Integer resource id constants: a zero id and a one-element theme id array.
 */
package resources;

public final class ResourceIds {
  public static final int emptyId = 0;

  public static final int[] themeIds = { 2130968638 };
}
