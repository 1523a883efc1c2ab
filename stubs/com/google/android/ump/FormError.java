/*
 * Stand-in for Google UMP consent (not served by Maven Central): the error a consent form
 * reports. Only the members the app calls.
 */
package com.google.android.ump;

public class FormError {
}
