/*
 * Holds a string parameter map and a module type for SdkBuilder.
 */
package sdk.core

data class SdkConfiguration(val params: Map<String, String>, val type: ModuleType) {
    override fun toString(): String = "AiaSdkConfiguration(params=$params, type=$type)"
}
