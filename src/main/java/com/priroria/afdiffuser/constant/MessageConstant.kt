/*
 * Declares an empty singleton object that has no members.
 */
package com.priroria.afdiffuser.constant

object MessageConstant
