/*
 * Declares an empty class with no fields or methods.
 */
package com.brivonex.topon;

public class MyInstalledReceiver {
}
