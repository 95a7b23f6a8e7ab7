// Stand-in for the string-resource library's plural quantity key (the library whose JSON resource
// models app.resource.json holds; not identified, so none is served): the Android plural quantities,
// which QuantityString writes and reads by name.
package quantity

enum class ResourceKey {
    ZERO,
    ONE,
    TWO,
    FEW,
    MANY,
    OTHER,
}
