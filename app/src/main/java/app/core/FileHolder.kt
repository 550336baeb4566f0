/*
 * Mutable holder for one optional File, null until assigned.
 */
package app.core

import java.io.File

class FileHolder(
    var file: File? = null
)
