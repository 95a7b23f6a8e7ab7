package app.ui.animation

/**
 * The list row animator, as the screens that name it here reach it.
 */
typealias SlideAnimator = animation.SlideAnimator
