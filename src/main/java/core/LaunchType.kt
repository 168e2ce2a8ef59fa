package core

/** How this start of the app relates to the version stored by the previous one. */
enum class LaunchType { FIRSTINSTALL, UPGRADED, NORMALLAUNCH }
