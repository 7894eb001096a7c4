-- Tables read by the platform DAOs.
CREATE TABLE IF NOT EXISTS ApInfo (
  apId VARCHAR(32) PRIMARY KEY,
  apName VARCHAR(128),
  apStatus VARCHAR(8),
  apIp VARCHAR(64),
  apPassword VARCHAR(256),
  apSpId VARCHAR(32),
  apSpPwd VARCHAR(256),
  apMapId VARCHAR(32),
  apKey VARCHAR(256),
  apAuthType VARCHAR(8),
  apCertURL VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS AppInfo (
  appId VARCHAR(32) PRIMARY KEY,
  appApId VARCHAR(32),
  appStatus VARCHAR(8)
);
CREATE TABLE IF NOT EXISTS ProductInfo (
  productId VARCHAR(32) PRIMARY KEY,
  productName VARCHAR(128),
  appId VARCHAR(32),
  accessNo VARCHAR(32),
  category VARCHAR(8),
  description VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS ServiceURL (
  typeId VARCHAR(32) PRIMARY KEY,
  url VARCHAR(256),
  testUrl VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS OrderRelationInfoType (
  productId VARCHAR(32),
  bnetId VARCHAR(64)
);
