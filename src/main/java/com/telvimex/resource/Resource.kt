/*
 * Models a value as loading, success with data, or error with a payload; Folder wraps one resource
 * and runs a caller's callback only when that resource is in the matching state.
 */
package com.telvimex.resource

import kotlinx.serialization.Serializable

@Serializable
sealed class Resource<out S, out E> {

  @Serializable
  object Loading : Resource<Nothing, Nothing>()

  @Serializable
  data class Success<out S>(val data: S) : Resource<S, Nothing>()

  @Serializable
  data class Error<out E>(val error: E) : Resource<Nothing, E>()

  val isLoading: Boolean
    get() = this is Loading

  val isSuccess: Boolean
    get() = this is Success

  val isError: Boolean
    get() = this is Error

  /**
   * Being inner, a Folder needs an outer Resource to be created, but it checks only the resource
   * passed in.
   */
  inner class Folder(private val resource: Resource<S, E>) {

    fun loading(function: () -> Unit) {
      if (resource.isLoading) {
        function()
      }
    }

    fun noLoading(function: () -> Unit) {
      if (!resource.isLoading) {
        function()
      }
    }

    fun success(function: (S) -> Unit) {
      // The is-check smart-casts resource so its data can be read.
      if (resource.isSuccess && resource is Success) {
        function(resource.data)
      }
    }

    fun noSuccess(function: () -> Unit) {
      if (!resource.isSuccess) {
        function()
      }
    }

    fun error(function: (E) -> Unit) {
      if (resource.isError && resource is Error) {
        function(resource.error)
      }
    }

    fun noError(function: () -> Unit) {
      if (!resource.isError) {
        function()
      }
    }
  }
}
