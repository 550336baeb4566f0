/*
 * Subclasses FileProvider without changes, inheriting all of its behaviour.
 */
package com.obririo.libbase.util

import androidx.core.content.FileProvider

class BaseFileProvider: FileProvider()
