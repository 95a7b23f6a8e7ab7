package app.ui.animation

/**
 * The slide directions, as the screens that name them here reach them.
 */
typealias AnimationDirection = animation.AnimationDirection
