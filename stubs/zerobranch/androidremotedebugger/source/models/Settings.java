// Stand-in for the android-remote-debugger library's settings model (not served by a registry).
package zerobranch.androidremotedebugger.source.models;

public class Settings {
    public final String appPackage;

    public Settings(String appPackage) {
        this.appPackage = appPackage;
    }
}
