package ui.sizing

/**
 * Default value factory for [defaultSizingsProvider].
 *
 * Throws an exception when no [SemanticSizings] has been provided.
 *
 * @see defaultSizingsProvider
 */
internal object MissingSizingsProvider : Function0<SemanticSizings> {
  /**
   * Always throws, so no instance is ever returned.
   */
  override fun invoke(): SemanticSizings {
    error("No SemanticSizings provided")
  }
}
