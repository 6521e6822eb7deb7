package app.databinding2

/**
 * 绑定静态数据配置
 */
open class BindingConfig
