package helpers

/**
 * The page helper the product page adapter keeps a reference to; the adapter calls no member of it.
 */
class PageHelper
