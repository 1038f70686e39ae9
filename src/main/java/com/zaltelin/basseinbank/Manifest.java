/*
 * Holds the manifest permission name as a string constant that code can reference.
 */
package com.zaltelin.basseinbank;

/**
 * Automatically generated file. DO NOT MODIFY
*/
public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.zaltelin.abhyudaya.permission.MAPS_RECEIVE";
    }
}
