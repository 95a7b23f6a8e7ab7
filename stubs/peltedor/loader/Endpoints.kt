// Stand-in for the stories SDK's endpoints (its loader package, renamed to peltedor.loader in this
// tree; no file holds them): the stories API and its CDN copy, {token} being the stories id. The
// stories service is not rebuilt, so both name a placeholder host.
package peltedor.loader

internal const val ENDPOINT_API = "https://stories.api.example/sdk/{token}"

internal const val ENDPOINT_CDN = "https://stories.cdn.example/{token}.json"
