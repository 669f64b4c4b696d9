package lib.goaltall.core.db.bean;

/**
 * app 背景图片
 */
public class BackgroundImg {
}
