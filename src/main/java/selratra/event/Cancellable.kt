/*
 * Declares a mutable cancellation flag that implementing events must expose.
 */
package selratra.event

public interface Cancellable {
    public var isCancelled: Boolean
}
