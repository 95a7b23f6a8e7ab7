/*
 * The levels LogConfig can hold; USER_BEHAVIOR, its builder's default, is the only one.
 */
package logconfig

enum class LogLevel {
    USER_BEHAVIOR
}
