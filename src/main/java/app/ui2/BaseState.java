/*
 * Empty abstract class with no members; it can only be extended.
 */
package app.ui2;

public abstract class BaseState {}
