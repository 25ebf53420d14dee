/*
 * Marker exception that the API observers send to their empty-response handling instead of error
 * display.
 */
package ge.lb.omnichannelmobilemodule.app.helper

class NoContentException : RuntimeException()
