package com.jalvenex.run;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app under Robolectric, its host here (README: "Start the app"). Robolectric's Android
 * sandbox exists only behind its JUnit runner, so the interactive session is run as one JUnit class.
 */
public final class RunApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppSession.class);
        result.getFailures().forEach(f -> {
            System.out.println("== session failed: " + f.getMessage());
            System.out.println(f.getTrace());
        });
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
