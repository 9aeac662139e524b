package yw

/** The Tripadvisor image ids of each activity. */
data class TripadvisorImages(val byActivity: Map<String, List<String>>) {

    fun forActivity(activityId: String): List<String> = byActivity[activityId].orEmpty()
}
