/*
 * Holds one mutable schedule entry: index, state, start and end times, running and stop values,
 * and seven boolean flags in weeks.
 */
package com.priroria.afdiffuser.bean

data class WorkMode(var index: Int = 1, var state: Int = 2, var startHour: Int = 8, var startMin: Int = 0,
                    var endHour: Int = 22, var endMin: Int = 0, var running: Int = 300, var stop: Int = 200,
                    var weeks: BooleanArray = booleanArrayOf(false, false, false,
                        false, false, false, false))
