package app.scoping

/**
 * The kind of scope a definition lives in (see ScopeUtils).
 */
class ScopeType
