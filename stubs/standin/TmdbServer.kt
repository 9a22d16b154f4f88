// Stand-in for TMDB (H4, under /3/): search/movie, search/tv, movie|tv/{id}[/credits|/videos|/images], person/{id}, answered from panel-data.json's "tmdb".
package standin

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler

/**
 * Answers a few TMDB v3 paths from fixed data. Genre ids are numbered from 1 in alphabetical order
 * of the genre names found in the data, where TMDB gives each genre its own fixed id.
 */
class TmdbServer(private val data: JsonObject) : HttpHandler {
    private val movies = data.getAsJsonArray("movies").map { it.asJsonObject }
    private val shows = data.getAsJsonArray("tv").map { it.asJsonObject }
    private val people = data.getAsJsonArray("people").map { it.asJsonObject }
    private val genreNames = (movies + shows).flatMap { t -> t.getAsJsonArray("genres").map { it.asString } }.distinct().sorted()

    override fun handle(ex: HttpExchange) {
        try {
            val q = ex.query()
            // Only an api_key query parameter passes; TMDB also accepts a bearer token in the
            // Authorization header, which gets 401 here.
            if (q["api_key"] == null) return ex.sendJson(401, error(7, "Invalid API key: You must be granted a valid key."))
            val p = ex.requestURI.path.removePrefix("/3/").trimEnd('/').split('/')
            val reply: Any? = when {
                p.size == 2 && p[0] == "search" && p[1] in setOf("movie", "tv") -> search(p[1] == "movie", q["query"] ?: "")
                p[0] == "person" && p.size == 2 -> people.find { it.str("id") == p[1] }?.let { person(it, q["append_to_response"]) }
                (p[0] == "movie" || p[0] == "tv") && p.size in 2..3 -> {
                    // Videos are all YouTube trailers named Official Trailer, and images are one
                    // poster and one backdrop built from the id, plus the listed logos, unlike
                    // TMDB's full lists.
                    val movie = p[0] == "movie"
                    (if (movie) movies else shows).find { it.str("id") == p[1] }?.let { t ->
                        when (p.getOrNull(2)) {
                            null -> details(t, movie)
                            "credits" -> credits(t)
                            "videos" -> jsonObj("id" to t.int("id"), "results" to t.getAsJsonArray("videos").mapIndexed { i, k ->
                                jsonObj("id" to "${t.int("id")}v$i", "iso_639_1" to "en", "key" to k.asString, "name" to "Official Trailer",
                                    "site" to "YouTube", "type" to "Trailer", "official" to true)
                            })
                            "images" -> jsonObj("id" to t.int("id"), "backdrops" to listOf(jsonObj("file_path" to "/backdrop${t.int("id")}.jpg")),
                                "logos" to t.getAsJsonArray("logos").map { jsonObj("file_path" to it.asString, "iso_639_1" to "en") },
                                "posters" to listOf(jsonObj("file_path" to "/poster${t.int("id")}.jpg")))
                            else -> null
                        }
                    }
                }
                else -> null
            }
            if (reply == null) ex.sendJson(404, error(34, "The resource you requested could not be found."))
            else ex.sendJson(200, reply)
        } catch (e: Exception) {
            ex.sendJson(500, error(11, e.toString()))
        }
    }

    private fun error(code: Int, message: String) = jsonObj("success" to false, "status_code" to code, "status_message" to message)

    private fun title(t: JsonObject) = t.str("title").ifEmpty { t.str("name") }

    /** Titles that contain the query or are contained in it, case and a trailing "(year)" ignored. */
    private fun search(movie: Boolean, query: String): JsonObject {
        // Matching is plain substring in either direction, and one page holds every hit; TMDB
        // ranks fuzzy matches and pages them 20 at a time.
        val qn = query.replace(Regex("\\(\\d{4}\\)"), "").trim().lowercase()
        val hits = (if (movie) movies else shows).filter {
            val tn = title(it).lowercase()
            qn.isNotEmpty() && (tn.contains(qn) || qn.contains(tn))
        }
        return jsonObj("page" to 1, "total_pages" to 1, "total_results" to hits.size, "results" to hits.map { t ->
            val o = jsonObj("id" to t.int("id"), "overview" to t.str("overview"), "vote_average" to t.get("vote_average").asDouble,
                "poster_path" to "/poster${t.int("id")}.jpg", "backdrop_path" to "/backdrop${t.int("id")}.jpg",
                "genre_ids" to t.getAsJsonArray("genres").map { genreNames.indexOf(it.asString) + 1 })
            if (movie) { o.addProperty("title", title(t)); o.addProperty("original_title", title(t)); o.addProperty("release_date", t.str("release_date")) }
            else { o.addProperty("name", title(t)); o.addProperty("original_name", title(t)); o.addProperty("first_air_date", t.str("first_air_date")) }
            o
        })
    }

    private fun details(t: JsonObject, movie: Boolean): JsonObject {
        val o = jsonObj("id" to t.int("id"), "overview" to t.str("overview"), "vote_average" to t.get("vote_average").asDouble,
            "poster_path" to "/poster${t.int("id")}.jpg", "backdrop_path" to "/backdrop${t.int("id")}.jpg",
            "genres" to t.getAsJsonArray("genres").map { jsonObj("id" to genreNames.indexOf(it.asString) + 1, "name" to it.asString) })
        if (movie) {
            o.addProperty("title", title(t)); o.addProperty("release_date", t.str("release_date")); o.addProperty("runtime", t.int("runtime"))
        } else {
            o.addProperty("name", title(t)); o.addProperty("first_air_date", t.str("first_air_date"))
            o.add("episode_run_time", t.get("episode_run_time"))
            o.add("created_by", gson.toJsonTree(crew(t).filter { it.str("job") == "Creator" }.map { jsonObj("id" to it.int("id"), "name" to it.str("name")) }))
        }
        return o
    }

    private fun credits(t: JsonObject) = jsonObj("id" to t.int("id"),
        "cast" to t.getAsJsonArray("cast").mapIndexedNotNull { i, c ->
            val person = people.find { it.str("id") == c.asJsonObject.str("id") } ?: return@mapIndexedNotNull null
            jsonObj("id" to person.int("id"), "name" to person.str("name"), "character" to c.asJsonObject.str("character"),
                "profile_path" to "/profile${person.int("id")}.jpg", "order" to i, "known_for_department" to person.str("department"))
        },
        "crew" to crew(t))

    private fun crew(t: JsonObject) = t.getAsJsonArray("crew").mapNotNull { c ->
        val person = people.find { it.str("id") == c.asJsonObject.str("id") } ?: return@mapNotNull null
        val job = c.asJsonObject.str("job")
        jsonObj("id" to person.int("id"), "name" to person.str("name"), "job" to job,
            "department" to if (job == "Director") "Directing" else "Writing", "profile_path" to "/profile${person.int("id")}.jpg")
    }

    /** person/{id}; append_to_response=movie_credits / tv_credits adds the titles the person is cast in. */
    private fun person(p: JsonObject, append: String?): JsonObject {
        val o = jsonObj("id" to p.int("id"), "name" to p.str("name"), "biography" to p.str("biography"), "birthday" to p.str("birthday"),
            "place_of_birth" to p.str("place_of_birth"), "known_for_department" to p.str("department"), "profile_path" to "/profile${p.int("id")}.jpg")
        val wanted = append?.split(',')?.map { it.trim() } ?: emptyList()
        // Only cast entries are returned under movie_credits and tv_credits; TMDB adds crew lists
        // as well.
        for ((key, list) in listOf("movie_credits" to movies, "tv_credits" to shows)) if (key in wanted) {
            o.add(key, jsonObj("cast" to list.mapNotNull { t ->
                val role = t.getAsJsonArray("cast").map { it.asJsonObject }.find { it.str("id") == p.str("id") } ?: return@mapNotNull null
                jsonObj("id" to t.int("id"), (if (list === movies) "title" else "name") to title(t), "character" to role.str("character"))
            }))
        }
        return o
    }
}
