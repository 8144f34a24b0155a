package auth2

import com.alsaria.auth.model.repo.AuthRepositoryApi

/**
 * Patches the user's detail info (school, department, facility, position) through the repository;
 * SocialCalraBexViewModel collects repository.patchMyUserInfo itself.
 */
class PatchUserDetailInfoUseCase(val repository: AuthRepositoryApi)
