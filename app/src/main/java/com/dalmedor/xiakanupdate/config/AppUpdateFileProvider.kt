/*
 * Subclasses FileProvider unchanged, giving the update feature its own provider class.
 */
package com.dalmedor.xiakanupdate.config

import androidx.core.content.FileProvider

class AppUpdateFileProvider : FileProvider()
