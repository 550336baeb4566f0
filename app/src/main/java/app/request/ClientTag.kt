package app.request

/**
 * Marks a request as having passed the client check of RequestTagInterceptor.
 */
class ClientTag
