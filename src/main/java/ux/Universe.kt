package ux

/** The kinds of experience a box belongs to. */
enum class Universe { STAY, ADVENTURE, GASTRONOMY, WELLNESS }
