-- Example rows; the AP password is stored encrypted, as EncryptMessageUtil.decrypt expects.
MERGE INTO ApInfo (apId, apName, apStatus, apPassword) KEY (apId) VALUES ('ap001', 'Example AP', '0', 'h/wyU0l12s+wHix3cHpVcA==');
MERGE INTO AppInfo (appId, appApId, appStatus) KEY (appId) VALUES ('app001', 'ap001', '1');
MERGE INTO ProductInfo (productId, productName, appId, accessNo, category, description) KEY (productId) VALUES ('prod001', 'Store guide', 'app001', '10661234', '1', 'Store related service');
MERGE INTO ProductInfo (productId, productName, appId, accessNo, category, description) KEY (productId) VALUES ('prod002', 'News', 'app001', '10665678', '2', 'Daily news');
MERGE INTO ServiceURL (typeId, url, testUrl) KEY (typeId) VALUES ('sms', 'http://sms.example.com/send', 'http://localhost:8080/send');
