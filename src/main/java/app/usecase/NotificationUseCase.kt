package app.usecase

/**
 * The notification use case under the name its callers use (NotificationProxy, FriendUseCase,
 * SpektrumMessagingService, the sync coroutines). It is NotificationViewModel, the single
 * instance Koin binds in DataModuleDefinitions.
 */
typealias NotificationUseCase = NotificationViewModel
