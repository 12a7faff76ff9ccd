/*
 * Declares an empty class with only a public no-argument constructor.
 */
package com.priroria.afdiffuser;

public class DataBindingTriggerClass {
    public DataBindingTriggerClass() {
    }
}
