package com.jalvenex.run

/** JUnit category of the tests that start the whole app (AppHost): surefire runs each such class in a fresh JVM. */
interface AppStart
