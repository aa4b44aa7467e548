// Stand-in for the android-remote-debugger library's page list (not served by a registry).
package pages;

public enum PageType {
    INDEX("index.html");

    private final String path;

    PageType(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
