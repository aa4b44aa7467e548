// Stand-in for the android-remote-debugger library's handler settings (not served by a registry).
package config;

public class HandlerConfig {
}
