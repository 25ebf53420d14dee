/*
 * Common entry point for push handlers: the factory picks one and the service calls handle on it
 * once.
 */
package ge.lb.mobilebank.app.services

interface PushHandler {
    fun handle()
}
