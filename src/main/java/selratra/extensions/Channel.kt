/*
 * Names three directions: receive, send, or both.
 */
package selratra.extensions

enum class Channel {
    RECEIVE, SEND, BOTH
}
