// Stand-in for the maker's common types (com.zendevia.common), which no registry serves.
package com.zendevia.common

enum class PlayerMode { FIT_MODE, FILL_MODE }
