package jh

/**
 * The slide directions, as the screens that name them here reach them.
 */
typealias AnimationDirection = animation.AnimationDirection
