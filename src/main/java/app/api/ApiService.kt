/*
 * Declares the backend endpoints as Retrofit suspend functions, each pairing one HTTP verb and
 * relative path with the typed body it returns. Every call sends two headers, Api-Version and
 * Authorization, named by the companion constants. The version defaults to "v1", but the token has
 * no default and must come from the caller. Because version is usually the first parameter and has
 * a default, Kotlin callers that keep the default must name the later arguments, as in
 * getUser(token = t). Path and query values are written into the URL by Retrofit, and @Body
 * objects are serialized by the Retrofit instance's converter.
 */
package app.api

import hu.mibebex.spektrumkviz.services.network.request.AddFriendRequest
import hu.mibebex.spektrumkviz.services.network.request.DeleteNotificationRequest
import hu.mibebex.spektrumkviz.services.network.request.FinishQuizRequest
import hu.mibebex.spektrumkviz.services.network.request.LeaderboardPageRequest
import hu.mibebex.spektrumkviz.services.network.request.MarkVideoAsSeenRequest
import hu.mibebex.spektrumkviz.services.network.request.RegistrationRequest
import hu.mibebex.spektrumkviz.services.network.request.SetNotificationsToSeenRequest
import hu.mibebex.spektrumkviz.services.network.request.StartChallengeQuizRequest
import hu.mibebex.spektrumkviz.services.network.request.StartQuizRequest
import hu.mibebex.spektrumkviz.services.network.request.UpdateProfileRequest
import hu.mibebex.spektrumkviz.services.network.request.UpdateRegisterTokenRequest
import hu.mibebex.spektrumkviz.services.network.response.AllChallengesResponse
import hu.mibebex.spektrumkviz.services.network.response.AvatarResponse
import hu.mibebex.spektrumkviz.services.network.response.BadgesResponse
import hu.mibebex.spektrumkviz.services.network.response.BaseResponse
import hu.mibebex.spektrumkviz.services.network.response.ChallengeDetailsResponse
import hu.mibebex.spektrumkviz.services.network.response.DashboardResponse
import hu.mibebex.spektrumkviz.services.network.response.FinishQuizResponse
import hu.mibebex.spektrumkviz.services.network.response.FriendListResponse
import hu.mibebex.spektrumkviz.services.network.response.FriendProfileResponse
import hu.mibebex.spektrumkviz.services.network.response.IncorrectAnswerResponse
import hu.mibebex.spektrumkviz.services.network.response.LeaderboardPageResponse
import hu.mibebex.spektrumkviz.services.network.response.NotificationsResponse
import hu.mibebex.spektrumkviz.services.network.response.NumberOfUnseenNotificationsResponse
import hu.mibebex.spektrumkviz.services.network.response.PromoVideoResponse
import hu.mibebex.spektrumkviz.services.network.response.QuizResponse
import hu.mibebex.spektrumkviz.services.network.response.UserResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The backend's REST API, relative to the base URL in RetrofitApiFactory. Every method is called from coroutines
 * and returns the response body; StatusCheckInterceptor turns a non-zero status code into ErrorCodeException.
 * The first argument is the API version header, "v1" by default.
 */
interface ApiService {
    /**
     * Registers the signed-in user: the RegistrationRequest is sent as the body, and the token
     * goes into the Authorization header exactly as given, since nothing here adds a prefix.
     */
    @POST("user/register")
    suspend fun registerCms(
        @Header(VERSION) version: String = "v1",
        @Body request: RegistrationRequest,
        @Header(AUTHORIZATION) token: String
    ): BaseResponse

    /**
     * A GET carries no body, so the backend can tell which user is meant only from the
     * Authorization header.
     */
    @GET("user")
    suspend fun getUser(@Header(VERSION) version: String = "v1", @Header(AUTHORIZATION) token: String): UserResponse

    /**
     * The parameters here are called header and authorization, not version and token, so a caller
     * using named arguments must use these names.
     */
    @POST("user/profile")
    suspend fun updateProfile(
        @Header(VERSION) header: String = "v1",
        @Body profile: UpdateProfileRequest,
        @Header(AUTHORIZATION) authorization: String
    ): BaseResponse

    @POST("user/terms/accept")
    suspend fun setTermsAccepted(@Header(VERSION) version: String = "v1", @Header(AUTHORIZATION) token: String): BaseResponse

    /**
     * Posts to the same path as updateToken and differs from it only in parameter names and order;
     * either one sends the registration token.
     */
    @POST("user/register-token")
    suspend fun updateRegisterToken(
        @Header(VERSION) header: String = "v1",
        @Body updateRegisterTokenRequest: UpdateRegisterTokenRequest,
        @Header(AUTHORIZATION) authorization: String
    ): BaseResponse

    /**
     * The body comes first here, so a positional call such as updateToken(request, t) binds t to
     * version and then fails to compile because accessToken is missing; callers pass accessToken
     * by name.
     */
    @POST("user/register-token")
    suspend fun updateToken(
        @Body request: UpdateRegisterTokenRequest,
        @Header(VERSION) version: String = "v1",
        @Header(AUTHORIZATION) accessToken: String
    ): BaseResponse

    /**
     * Deletes the account behind the token; like the other POSTs without a body, it sends an empty
     * one.
     */
    @POST("user/delete")
    suspend fun deleteProfile(@Header(VERSION) version: String = "v1", @Header(AUTHORIZATION) token: String): BaseResponse

    @GET("dashboard")
    suspend fun getDashboard(@Header(VERSION) version: String = "v1", @Header(AUTHORIZATION) token: String): DashboardResponse

    /**
     * Although it only fetches data, this is a POST with an empty body; changing it to GET would
     * change the request the backend receives.
     */
    @POST("quiz/incorrect-answers")
    suspend fun getIncorrectAnswers(
        @Header(VERSION) version: String = "v1",
        @Header(AUTHORIZATION) token: String
    ): IncorrectAnswerResponse

    /**
     * Starts a quiz from the settings in StartQuizRequest; startChallengeQuiz returns the same
     * QuizResponse type, so callers can handle both results alike.
     */
    @POST("quiz/start")
    suspend fun startQuiz(
        @Header(VERSION) version: String = "v1",
        @Body request: StartQuizRequest,
        @Header(AUTHORIZATION) token: String
    ): QuizResponse

    /**
     * Uses the challenge/start path and its own request type, but the response has the same shape
     * as a normal quiz start.
     */
    @POST("challenge/start")
    suspend fun startChallengeQuiz(
        @Header(VERSION) version: String = "v1",
        @Body request: StartChallengeQuizRequest,
        @Header(AUTHORIZATION) token: String
    ): QuizResponse

    @POST("quiz/finish")
    suspend fun finishQuiz(
        @Header(VERSION) version: String = "v1",
        @Body request: FinishQuizRequest,
        @Header(AUTHORIZATION) token: String
    ): FinishQuizResponse

    /**
     * Fetches the promo video for the token's user; markVideoAsSeen below reports back on it with
     * a body of its own.
     */
    @GET("promo-video")
    suspend fun fetchPromoVideo(@Header(VERSION) version: String = "v1", @Header(AUTHORIZATION) token: String): PromoVideoResponse

    @POST("promo-video/seen")
    suspend fun markVideoAsSeen(
        @Header(VERSION) version: String = "v1",
        @Body request: MarkVideoAsSeenRequest,
        @Header(AUTHORIZATION) token: String
    ): BaseResponse

    @GET("badges")
    suspend fun getBadges(@Header(VERSION) version: String = "v1", @Header(AUTHORIZATION) token: String): BadgesResponse

    @GET("avatars")
    suspend fun getAvatars(@Header(VERSION) version: String = "v1", @Header(AUTHORIZATION) token: String): AvatarResponse

    @GET("challenges")
    suspend fun getAllChallenges(@Header(VERSION) version: String = "v1", @Header(AUTHORIZATION) token: String): AllChallengesResponse

    /**
     * challengeId is a Long, which Retrofit writes into the path as its decimal string; for 42 the
     * path is challenges/42.
     */
    @GET("challenges/{challengeId}")
    suspend fun getChallenge(
        @Header(VERSION) version: String = "v1",
        @Header(AUTHORIZATION) token: String,
        @Path("challengeId") challengeId: Long
    ): ChallengeDetailsResponse

    /**
     * Rejecting returns ChallengeDetailsResponse, the same type as getChallenge, rather than a
     * plain BaseResponse.
     */
    @POST("challenges/{challengeId}/reject")
    suspend fun rejectChallenge(
        @Header(VERSION) version: String = "v1",
        @Header(AUTHORIZATION) token: String,
        @Path("challengeId") challengeId: Long
    ): ChallengeDetailsResponse

    @GET("friends")
    suspend fun getFriendList(@Header(VERSION) version: String = "v1", @Header(AUTHORIZATION) token: String): FriendListResponse

    /**
     * userId is a String path segment, which Retrofit URL-encodes before inserting it.
     */
    @GET("users/{userId}/profile")
    suspend fun getFriendProfile(
        @Header(VERSION) version: String = "v1",
        @Header(AUTHORIZATION) token: String,
        @Path("userId") userId: String
    ): FriendProfileResponse

    @POST("friends/{userId}/request")
    suspend fun requestFriendship(
        @Header(VERSION) version: String = "v1",
        @Header(AUTHORIZATION) token: String,
        @Path("userId") userId: String
    ): BaseResponse

    /**
     * friendId fills the path and notificationId becomes a query parameter; for friend f and
     * notification n the request is friends/f/accept?notificationId=n.
     */
    @POST("friends/{friendId}/accept")
    suspend fun acceptFriendship(
        @Header(VERSION) version: String = "v1",
        @Header(AUTHORIZATION) token: String,
        @Path("friendId") friendId: String,
        @Query("notificationId") notificationId: String
    ): BaseResponse

    /**
     * Has the same shape as acceptFriendship, with the same path and query parameters, but ends in
     * reject.
     */
    @POST("friends/{friendId}/reject")
    suspend fun rejectFriendship(
        @Header(VERSION) version: String = "v1",
        @Header(AUTHORIZATION) token: String,
        @Path("friendId") friendId: String,
        @Query("notificationId") notificationId: String
    ): BaseResponse

    /**
     * Removes an existing friendship named in the path; no notification id is involved.
     */
    @POST("friends/{friendId}/delete")
    suspend fun deleteFriendship(
        @Header(VERSION) version: String = "v1",
        @Header(AUTHORIZATION) token: String,
        @Path("friendId") friendId: String
    ): BaseResponse

    /**
     * Names the friend in an AddFriendRequest body, while requestFriendship names the user in the
     * path.
     */
    @POST("friends/add")
    suspend fun addFriend(
        @Header(VERSION) version: String = "v1",
        @Body request: AddFriendRequest,
        @Header(AUTHORIZATION) token: String
    ): BaseResponse

    /**
     * Leaderboard pages are sent as POSTs with a LeaderboardPageRequest body;
     * getMonthlyLeaderboard sends the same request type to the monthly path.
     */
    @POST("leaderboard")
    suspend fun getLeaderboard(
        @Header(VERSION) version: String = "v1",
        @Body request: LeaderboardPageRequest,
        @Header(AUTHORIZATION) token: String
    ): LeaderboardPageResponse

    @POST("leaderboard/monthly")
    suspend fun getMonthlyLeaderboard(
        @Header(VERSION) version: String = "v1",
        @Body request: LeaderboardPageRequest,
        @Header(AUTHORIZATION) token: String
    ): LeaderboardPageResponse

    /**
     * Makes the same GET as fetchNotifications, but the token comes first here, so
     * getNotifications(t) works positionally and keeps the default version.
     */
    @GET("notifications")
    suspend fun getNotifications(@Header(AUTHORIZATION) token: String, @Header(VERSION) version: String = "v1"): NotificationsResponse

    @GET("notifications")
    suspend fun fetchNotifications(@Header(VERSION) version: String = "v1", @Header(AUTHORIZATION) token: String): NotificationsResponse

    /**
     * getNumberOfUnseenNotifications and getUnseenCount make identical calls to
     * notifications/unseen-count and return the same type.
     */
    @GET("notifications/unseen-count")
    suspend fun getNumberOfUnseenNotifications(
        @Header(VERSION) version: String = "v1",
        @Header(AUTHORIZATION) token: String
    ): NumberOfUnseenNotificationsResponse

    @GET("notifications/unseen-count")
    suspend fun getUnseenCount(
        @Header(VERSION) version: String = "v1",
        @Header(AUTHORIZATION) token: String
    ): NumberOfUnseenNotificationsResponse

    /**
     * Marks notifications as seen; the request body decides which ones.
     */
    @POST("notifications/seen")
    suspend fun setNotificationsSeen(
        @Header(VERSION) version: String = "v1",
        @Body request: SetNotificationsToSeenRequest,
        @Header(AUTHORIZATION) token: String
    ): BaseResponse

    /**
     * Deletes a notification chosen by its body, while deleteAllNotifications clears them all with
     * an empty POST.
     */
    @POST("notifications/delete")
    suspend fun deleteNotification(
        @Header(VERSION) version: String = "v1",
        @Body request: DeleteNotificationRequest,
        @Header(AUTHORIZATION) token: String
    ): BaseResponse

    @POST("notifications/delete-all")
    suspend fun deleteAllNotifications(@Header(VERSION) version: String = "v1", @Header(AUTHORIZATION) token: String): BaseResponse

    companion object {
        const val VERSION = "Api-Version"
        const val AUTHORIZATION = "Authorization"
    }
}
