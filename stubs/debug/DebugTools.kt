// Stand-in for the remote debugging tool behind RemoteDebugger (not served here): the debugger
// handle the app keeps; nothing is sent anywhere.
package debug

class DebugTools {
    class Debugger
}
