/*
 * Holds the binding-variable id table, whose one entry, _all, is id zero.
 */
package com.priroria.afdiffuser;

public class BR {
    public static final int _all = 0;
}
