/*
 * Listens to the servlet container's web-application lifecycle, receiving one callback at context
 * start and one at destruction; start and stop are separate public methods.
 */
package com.huawei.sdp.see.init;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 模块启动和停止监听类
 */
public class SDPSEEInit implements ServletContextListener
{
    
    @Override
    public void contextInitialized(ServletContextEvent event)
    {
        
    }
    
    public void start()
    {
        
    }
    
    @Override
    public void contextDestroyed(ServletContextEvent event)
    {
        
    }
    
    public void stop()
    {
        
    }
    
}
