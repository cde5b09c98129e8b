// Stand-in for com.cookpad.puree.Puree (a log buffering library). The app never initializes it,
// so, as the library does before initialize, flush() throws NotInitializedException.
package com.cookpad.puree;

public class Puree {

    public static void flush() {
        throw new NotInitializedException();
    }

    public static class NotInitializedException extends IllegalStateException {
        public NotInitializedException() {
            super("Please initialize Puree in Application#onCreate.");
        }
    }
}
