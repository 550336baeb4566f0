package app.definition

/**
 * The definition a scope was bound with (see ScopeUtils).
 */
class Definition
