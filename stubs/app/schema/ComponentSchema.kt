// Stand-in for the stories SDK's component schema (shrunk to app.schema in this tree; no file holds
// it): the description of a story component an interaction event carries.
package app.schema

interface ComponentSchema
