package state

/**
 * The page state the product page adapter keeps a reference to; the adapter calls no member of it.
 */
class PageState
