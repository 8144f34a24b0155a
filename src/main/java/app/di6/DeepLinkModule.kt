package app.di6

import config.AppContext
import org.koin.core.module.Module

/**
 * Koin 模块：DeepLink 相关依赖
 *
 * 功能：
 * 1. 提供 DeepLink 常量管理（加载 native 库）
 * 2. 提供 DeepLink 启动器
 * 3. 提供 AppKoinHolder（由 Android Context 构造）
 *
 * - 均为 Singleton 范围（应用级别）
 *
 * @param app 应用上下文
 */
class DeepLinkModule(
    private val app: AppContext,
) : (Module) -> Unit {
    /**
     * All three are singletons. Each factory runs at most once per Koin instance.
     */
    override fun invoke(module: Module) {
        // AppKoinHolder
        module.single(definition = WalletBeanFactory)

        // DeepLink 启动器
        module.single(definition = CoreBeanFactory)

        // DeepLink 常量 - Native 库加载
        module.single(definition = DeepLinkConstantsFactory(app))
    }
}
