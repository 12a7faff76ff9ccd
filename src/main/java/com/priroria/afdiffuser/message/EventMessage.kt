package com.priroria.afdiffuser.message

/**
 * EventBus message: action names the event, detail carries an optional text (e.g. why a link ended).
 */
class EventMessage(val action: String, val detail: String = "")
