/*
 * Checked exception that FrameReader throws when no byte arrives within the timeout.
 */
package unnamed;

public final class ReadTimeoutException extends Exception {
}
