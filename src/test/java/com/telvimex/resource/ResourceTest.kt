/*
 * Tests Resource in two ways: each of its three states is folded through a Folder to record which
 * callbacks fire, and each state must decode from JSON equal to how it started.
 */
package com.telvimex.resource

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class ResourceTest {

  /**
   * Collects the callbacks that fire in the order they are registered, so Loading should give
   * loading, noSuccess, noError.
   */
  private fun fold(resource: Resource<String, Int>): List<String> {
    val ran = mutableListOf<String>()
    resource.Folder(resource).apply {
      loading { ran += "loading" }
      noLoading { ran += "noLoading" }
      success { ran += "success $it" }
      noSuccess { ran += "noSuccess" }
      error { ran += "error $it" }
      noError { ran += "noError" }
    }
    return ran
  }

  @Test
  fun folderRunsOnlyTheMatchingBranches() {
    assertEquals(listOf("loading", "noSuccess", "noError"), fold(Resource.Loading))
    assertEquals(listOf("noLoading", "success a", "noError"), fold(Resource.Success("a")))
    assertEquals(listOf("noLoading", "noSuccess", "error 7"), fold(Resource.Error(7)))
  }

  @Test
  fun eachStateComesBackFromJson() {
    val serializer = Resource.serializer(String.serializer(), Int.serializer())
    for (resource in listOf(Resource.Loading, Resource.Success("a"), Resource.Error(7))) {
      // The check relies on Resource's equals after an encode and decode with the same serializer.
      assertEquals(resource, Json.decodeFromString(serializer, Json.encodeToString(serializer, resource)))
    }
  }
}
